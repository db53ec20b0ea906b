/*
 * Runs the statements by piping them to /bin/sh on standard input; every instance returns the same
 * command array.
 */
package br.com.solmerix.shell;

public class ScriptExecution extends AbstractExecution<ScriptExecution> {

  private static final String[] COMMAND = { "/bin/sh" };

  ScriptExecution(ScriptBuilder builder) {
    super(builder);
  }

  @Override
  String[] command() {
    return COMMAND;
  }

  @Override
  ScriptExecution self() {
    return this;
  }

}
