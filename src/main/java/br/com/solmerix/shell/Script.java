package br.com.solmerix.shell;

/**
 * Wraps built statements; each execution() call returns a fresh ScriptExecution sharing this
 * builder.
 */
public class Script {

  private final ScriptBuilder builder;

  Script(ScriptBuilder builder) {
    this.builder = builder;
  }

  public ScriptExecution execution() {
    return new ScriptExecution(builder);
  }

}
