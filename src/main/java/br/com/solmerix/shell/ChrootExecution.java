/*
 * Runs the statements through bash inside the given root directory using sudo and chroot, feeding
 * them to its standard input.
 */
package br.com.solmerix.shell;

public class ChrootExecution extends AbstractExecution<ChrootExecution> {

  private final String root;

  ChrootExecution(ChrootBuilder builder, String root) {
    super(builder);

    this.root = root;
  }

  @Override
  String[] command() {
    return new String[] { "sudo", "/usr/bin/chroot", root, "/bin/bash" };
  }

  @Override
  ChrootExecution self() {
    return this;
  }

}
