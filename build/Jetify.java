import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

/** Rewrites the AARs still built against the support library (arouter-api) to androidx, as the Android build does. */
public class Jetify {
  public static void main(String[] args) throws IOException {
    Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
        /* reversedMode */ false, /* rewritingSupportLib */ false, /* useFallbackIfTypeIsMissing */ true,
        /* allowAmbiguousPackages */ false, /* stripSignatures */ true, /* dataBindingVersion */ null);
    Set<FileMapping> files = new HashSet<>();
    for (File aar : new File(args[0]).listFiles((dir, name) -> name.endsWith(".aar"))) {
      File out = new File(args[1], aar.getName());
      if (aar.getName().startsWith("androidx.")) {      // never jetify androidx itself
        Files.copy(aar.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
      } else {
        files.add(new FileMapping(aar, out));
      }
    }
    processor.transform2(files, /* copyUnmodifiedLibsAlso */ true, /* skipLibsWithAndroidXReferences */ true);
  }
}
