package br.com.solmerix.exec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ProcessBuilder.Redirect;
import java.nio.charset.StandardCharsets;

public class Exec {

  private String[] command;

  private InputStream input;

  private LineListener listener;

  public Exec command(String... command) {
    this.command = command;

    return this;
  }

  public Exec redirectInput(InputStream input) {
    this.input = input;

    return this;
  }

  public Exec redirectOutput(LineListener listener) {
    this.listener = listener;

    return this;
  }

  /**
   * The input is written on its own thread while the output is read here, so a command that
   * writes much before it has read all its input does not block both sides.
   */
  public Result execute() throws IOException, InterruptedException {
    // Standard error goes to this JVM's own standard error, so only standard output lines reach
    // the listener.
    Process process = new ProcessBuilder(command).redirectError(Redirect.INHERIT).start();
    Thread writer = new Thread(() -> {
      // Closing stdin after the copy ends the command's input, so a shell reading statements from
      // it can finish.
      try (OutputStream stdin = process.getOutputStream()) {
        input.transferTo(stdin);
      } catch (IOException e) {
        // the command stopped reading its input; its exit value tells how it ended
      }
    });
    writer.start();

    try (BufferedReader reader = new BufferedReader(
      new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
      // Each line is decoded as UTF-8 and reaches the listener without its line terminator.
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        listener.onLine(line);
      }
    }
    // Waits for the input copy to finish before the exit value is taken.
    writer.join();

    return new Result(process.waitFor());
  }

}
