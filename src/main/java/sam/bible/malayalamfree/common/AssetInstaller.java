/*
 * Installs bundled assets onto storage by walking the asset tree recursively. install copies "app"
 * into a ".part" sibling and renames it into place. It does nothing once the target exists.
 */
package sam.bible.malayalamfree.common;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import sam.bible.malayalamfree.R;

public class AssetInstaller {

    public static void install(Context context) throws IOException {
        File target = new File(context.getString(R.string.presenter_app_path));
        if (!target.exists()) {
            // Copying to a side path means an interrupted copy never leaves a half-filled target,
            // so a later call retries.
            File partial = new File(target.getPath() + ".part");
            copy(context.getAssets(), "app", partial);
            partial.renameTo(target);
        }
    }

    static void copy(AssetManager assets, String path, File target) throws IOException {
        String[] names = assets.list(path);
        // A file lists no children, so an empty list is copied as a single file, replacing any old
        // one.
        if (names.length == 0) {
            try (InputStream in = assets.open(path)) {
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return;
        }
        target.mkdirs();
        for (String name : names) {
            copy(assets, path + "/" + name, new File(target, name));
        }
    }
}
