package br.com.solmerix.shell;

/**
 * Collects statements and builds a Script that keeps this same builder, not a copy.
 */
public class ScriptBuilder extends AbstractBuilder<ScriptBuilder> {

  @Override
  public Script build() {
    return new Script(this);
  }

  @Override
  ScriptBuilder self() {
    return this;
  }

}
