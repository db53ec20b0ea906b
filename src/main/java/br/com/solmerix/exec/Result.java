/*
 * Holds the exit value that a finished command returned.
 */
package br.com.solmerix.exec;

public class Result {

  private final int exitValue;

  Result(int exitValue) {
    this.exitValue = exitValue;
  }

  public int exitValue() {
    return exitValue;
  }

}
