// Stand-in for the Matisse photo picker's image type enum (obfuscated name c.k.a.a_2): each type
// with its file extensions.
package c.k.a;

import java.io.File;
import java.util.Locale;

public enum a_2 {
    /**
     * Only image types exist in this stub; the Matisse type enum also lists video types.
     */
    JPEG("jpg", "jpeg"), PNG("png"), GIF("gif"), BMP("bmp"), WEBP("webp");

    private final String[] extensions;

    a_2(String... extensions) {
        this.extensions = extensions;
    }

    /** True when the file name ends with one of this type's extensions (any case). */
    public boolean accepts(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (name.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
