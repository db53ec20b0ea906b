package br.com.solmerix.shell;

import br.com.solmerix.exec.StatementInputStreamBuilder;

import java.io.InputStream;
import java.util.Map;

/**
 * Self-typed base: subclasses pass their own type as SELF so chained calls like addStatement keep
 * returning the concrete builder type.
 */
abstract class AbstractBuilder<SELF extends AbstractBuilder<SELF>> {

  private final StatementInputStreamBuilder builder;

  AbstractBuilder() {
    builder = new StatementInputStreamBuilder();
  }

  public SELF addStatement(String statement) {
    builder.addStatement(statement);
    
    return self();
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
   */
  InputStream inputStream(Map<String, Object> substitutionMap) {
    InputStream result = builder.setAll(substitutionMap).build();

    return result;
  }

}
