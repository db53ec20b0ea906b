package br.com.solmerix.shell;

import br.com.solmerix.exec.LineListener;

/**
 * Default output listener for executions; every line it receives is dropped.
 */
enum NoopLineListener implements LineListener {

  INSTANCE;

  @Override
  public void onLine(String line) {
    // nothing to do
  }

}
