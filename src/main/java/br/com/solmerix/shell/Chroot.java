/*
 * Holds built statements and creates executions that run them inside a given root directory;
 * toString returns the builder's text.
 */
package br.com.solmerix.shell;

import java.util.Objects;

public class Chroot {

  private final ChrootBuilder builder;

  Chroot(ChrootBuilder builder) {
    this.builder = builder;
  }

  public ChrootExecution execution(String root) {
    Objects.requireNonNull(root);

    return new ChrootExecution(builder, root);
  }

  @Override
  public String toString() {
    return builder.toString();
  }
}
