package c.h.a.a.a.b;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Replacement for the image loader's disk cache: one file per URL, kept without limit. */
public class b_2 {

    private final File dir;
    private final c.h.a.a.a.c.a_2 names;

    public b_2(File cacheDir, File reserveCacheDir, c.h.a.a.a.c.a_2 names) {
        this.dir = cacheDir.isDirectory() || cacheDir.mkdirs() ? cacheDir : reserveCacheDir;
        this.names = names;
    }

    public File a(String uri) {
        File file = new File(dir, names.a(uri));
        return file.exists() ? file : null;
    }

    public File b(String uri, InputStream in) throws IOException {
        File file = new File(dir, names.a(uri));
        File part = new File(dir, file.getName() + ".part");
        dir.mkdirs();
        Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }
}
