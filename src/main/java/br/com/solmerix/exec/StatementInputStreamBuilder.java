package br.com.solmerix.exec;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StatementInputStreamBuilder {

  /**
   * Matches ${...} with no closing brace inside; group 1 is the name, which may be empty.
   */
  private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]*)\\}");

  private final StringBuilder statements = new StringBuilder();

  private final Map<String, Object> substitutionMap = new HashMap<>();

  public void addStatement(String statement) {
    // The newline makes each statement a separate line of shell input.
    statements.append(statement).append('\n');
  }

  /**
   * Replaces the substitutions held before, so each caller builds with its own only.
   */
  public StatementInputStreamBuilder setAll(Map<String, Object> substitutionMap) {
    this.substitutionMap.clear();
    this.substitutionMap.putAll(substitutionMap);

    return this;
  }

  /**
   * A ${name} with no value stays as it is, so the shell's own variables still expand.
   */
  public InputStream build() {
    String text = VARIABLE.matcher(statements).replaceAll(match -> {
      String name = match.group(1);
      // containsKey is used, so a variable set to null becomes the text "null" and is not left
      // unreplaced.
      String value = substitutionMap.containsKey(name)
        ? String.valueOf(substitutionMap.get(name))
        : match.group();

      // Quoting keeps any $ or \ in a value literal instead of reading it as a group reference.
      return Matcher.quoteReplacement(value);
    });

    return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
  }

  @Override
  public String toString() {
    return statements.toString();
  }

}
