/*
 * Tests scripts built from statements. Format arguments are filled in as each statement is added,
 * ${name} substitutions are set per execution, output is captured line by line, and the shell's
 * exit value comes back in the result. The tests also check that each execution keeps its own
 * substitutions, that a later set of a name replaces the earlier one, and that statements added to
 * the builder after build still run.
 */
package br.com.solmerix.shell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingFormatArgumentException;
import org.junit.jupiter.api.Test;

class ScriptTest {

  /**
   * Runs the execution, collects its output lines in order and drops the exit value.
   */
  private static List<String> lines(ScriptExecution execution) throws Exception {
    List<String> lines = new ArrayList<>();
    execution.redirectOutput(lines::add).execute();

    return lines;
  }

  @Test
  void runsTheStatementsWithTheSubstitutionsAndReturnsTheExitValue() throws Exception {
    Script script = new ScriptBuilder()
      .addStatement("echo %s %d", "one", 1)
      .addStatement("echo ${greeting}, ${who}")
      .addStatement("exit 3")
      .build();
    List<String> lines = new ArrayList<>();

    int exitValue = script.execution()
      .set("greeting", "hello")
      .set("who", "world")
      .redirectOutput(lines::add)
      .execute()
      .exitValue();

    assertEquals(List.of("one 1", "hello, world"), lines);
    assertEquals(3, exitValue);
  }

  @Test
  void substitutionsBelongToEachExecutionAndTheLatestValueWins() throws Exception {
    ScriptBuilder builder = new ScriptBuilder().addStatement("echo ${name}-${tag}");
    Script script = builder.build();
    ScriptExecution first = script.execution().set("name", "first");
    ScriptExecution second = script.execution().set("name", "second").set("tag", "t").set("name", "later");
    // SHELL_OWN is never set on an execution, so ${SHELL_OWN} is expected to reach the shell
    // unchanged and print the shell variable's value.
    builder.addStatement("SHELL_OWN=kept; echo ${SHELL_OWN}");

    assertEquals(List.of("later-t", "kept"), lines(second));
    // first never sets tag, so ${tag} reaches the shell as an unset variable and expands to
    // nothing, giving first-.
    assertEquals(List.of("first-", "kept"), lines(first));
  }

  @Test
  void toStringListsTheStatementsAsAddedAndAMissingArgumentThrowsAtOnce() {
    ScriptBuilder builder = new ScriptBuilder().addStatement("echo ${name}").addStatement("exit %d", 0);

    assertEquals("echo ${name}\nexit 0\n", builder.toString());
    // There are two %s but only one argument, so formatting is expected to fail inside
    // addStatement itself.
    assertThrows(MissingFormatArgumentException.class, () -> builder.addStatement("echo %s %s", "one"));
  }

}
