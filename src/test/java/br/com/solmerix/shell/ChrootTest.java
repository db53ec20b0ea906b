/*
 * Tests that statements run inside a given root directory. The first test copies bash and the
 * libraries that ldd lists into a temporary root, then expects an echo run there to see only that
 * tree. The second expects a null root to be refused as soon as an execution is asked for.
 */
package br.com.solmerix.shell;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChrootTest {

  @Test
  void runsTheStatementsInsideTheRoot(@TempDir Path root) throws Exception {
    // grep -o picks each space-free run starting with a slash from ldd's output, and each one is
    // copied to the same path under the root so bash can load it there. Any failed step exits 1
    // and fails the next assertion.
    int copied = new ScriptBuilder()
      .addStatement("mkdir -p ${root}/bin && cp /bin/bash ${root}/bin/ || exit 1")
      .addStatement("for lib in $(ldd /bin/bash | grep -o '/[^ ]*'); do")
      .addStatement("  mkdir -p ${root}$(dirname $lib) && cp $lib ${root}$lib || exit 1")
      .addStatement("done")
      .build().execution().set("root", root).execute().exitValue();
    assertEquals(0, copied);
    List<String> lines = new ArrayList<>();

    int exitValue = new ChrootBuilder()
      .addStatement("echo ${greeting} /*")
      .build().execution(root.toString())
      .set("greeting", "inside")
      .redirectOutput(lines::add)
      .execute()
      .exitValue();

    assertEquals(1, lines.size(), lines::toString);
    List<String> words = List.of(lines.get(0).split(" "));
    assertAll(
      () -> assertEquals("inside", words.get(0)),
      () -> assertTrue(words.contains("/bin"), lines::toString),
      () -> assertTrue(!words.contains("/etc") && !words.contains("/usr"), lines::toString),
      () -> assertEquals(0, exitValue));
  }

  @Test
  void aNullRootThrowsAtOnce() {
    Chroot chroot = new ChrootBuilder().addStatement("true").build();

    assertThrows(NullPointerException.class, () -> chroot.execution(null));
  }

}
