/*
 * Runs a fixed command with the builder's statements piped to its standard input and sends each
 * output line to a listener, which by default discards them. Subclasses supply the command and
 * self(). Calls to set and redirectOutput take effect on the next execute, and substitutions are
 * never cleared, so they persist across repeated executes.
 */
package br.com.solmerix.shell;

import br.com.solmerix.exec.Exec;
import br.com.solmerix.exec.LineListener;
import br.com.solmerix.exec.Result;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

abstract class AbstractExecution<SELF extends AbstractExecution<SELF>> {

  private final AbstractBuilder<?> builder;

  /**
   * Setting the same variable twice keeps only the last value.
   */
  private final Map<String, Object> substitutionMap = new HashMap<>();

  private LineListener lineListener = NoopLineListener.INSTANCE;

  public AbstractExecution(AbstractBuilder<?> builder) {
    this.builder = builder;
  }

  public Result execute() throws IOException, InterruptedException {
    return new Exec()
      .command(command())
      .redirectInput(builder.inputStream(substitutionMap))
      .redirectOutput(lineListener)
      .execute();
  }

  public SELF redirectOutput(LineListener listener) {
    lineListener = listener;

    return self();
  }

  public SELF set(String variable, Object value) {
    substitutionMap.put(variable, value);

    return self();
  }

  abstract String[] command();

  abstract SELF self();

}
