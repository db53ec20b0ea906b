package br.com.solmerix.shell;

/**
 * Collects statements and builds a Chroot that shares this builder, not a copy.
 */
public class ChrootBuilder extends AbstractBuilder<ChrootBuilder> {

  @Override
  public Chroot build() {
    return new Chroot(this);
  }

  @Override
  ChrootBuilder self() {
    return this;
  }

}
