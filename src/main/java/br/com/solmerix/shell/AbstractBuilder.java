package br.com.solmerix.shell;

import br.com.solmerix.exec.StatementInputStreamBuilder;

import java.io.InputStream;
import java.util.Map;

/**
 * Self-typed base: subclasses pass their own type as SELF so chained calls like addStatement keep
 * returning the concrete builder type.
 */
abstract class AbstractBuilder<SELF extends AbstractBuilder<SELF>> {

  private final StatementInputStreamBuilder builder = new StatementInputStreamBuilder();

  public SELF addStatement(String statement) {
    builder.addStatement(statement);

    return self();
  }

  /**
   * Formatting happens here, so a bad format or a missing argument throws now rather than at
   * execution.
   */
  public SELF addStatement(String format, Object... args) {
    return addStatement(String.format(format, args));
  }

  public abstract Object build();

  @Override
  public String toString() {
    return builder.toString();
  }

  abstract SELF self();

  /**
   * Statements accumulate in one builder; each call applies the given substitutions to it before
   * building the stream.
   * Called on every execute, so each run reads the statements with that execution's current
   * substitutions.
   */
  InputStream inputStream(Map<String, Object> substitutionMap) {
    return builder.setAll(substitutionMap).build();
  }

}
