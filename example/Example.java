import br.com.solmerix.shell.Script;
import br.com.solmerix.shell.ScriptBuilder;

/**
 * Runs a Script of two statements, one of them with a substitution that the execution sets.
 */
public class Example {

  public static void main(String[] args) throws Exception {
    // The %d is filled when the statement is added; ${name} is filled only when the execution
    // runs.
    Script script = new ScriptBuilder()
      .addStatement("echo Hello, ${name}")
      .addStatement("echo %d statements", 2)
      .build();

    int exitValue = script.execution()
      .set("name", "world")
      .redirectOutput(System.out::println)
      .execute()
      .exitValue();

    System.out.println("exit value: " + exitValue);
  }

}
