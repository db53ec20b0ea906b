package br.com.solmerix.exec;

/**
 * Takes a command's output one line at a time, in order, as Exec reads it.
 */
public interface LineListener {

  /**
   * Runs on the thread calling execute; an exception thrown here ends execute.
   */
  void onLine(String line);

}
