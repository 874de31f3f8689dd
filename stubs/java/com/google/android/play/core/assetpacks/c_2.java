// Stand-in for Play's asset-pack storage: one folder per pack under the root, holding one numbered folder per version.
package com.google.android.play.core.assetpacks;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class c_2 {
    public interface Logger {
        void b(String message);
    }

    public interface VersionSource {
        long a();
    }

    public static final Logger c = message -> Log.w("AssetPackStorage", message);

    public final VersionSource b;
    private final File root;

    public c_2(File root, VersionSource currentVersion) {
        this.root = root;
        this.b = currentVersion;
    }

    /** Every entry under the root. */
    public ArrayList<File> h() {
        ArrayList<File> packs = new ArrayList<>();
        File[] files = root.listFiles();
        if (files != null) {
            Collections.addAll(packs, files);
        }
        return packs;
    }

    /** The highest numbered folder in dir, or -1 when it has none; the flag is unused here. */
    public static long d(File dir, boolean unused) {
        long newest = -1;
        File[] files = dir.listFiles();
        for (File file : files != null ? files : new File[0]) {
            newest = Math.max(newest, number(file));
        }
        return newest;
    }

    /** Deletes the numbered folders in dir below the highest one. */
    public static void i(File dir) {
        long newest = d(dir, false);
        File[] files = dir.listFiles();
        for (File file : files != null ? files : new File[0]) {
            long version = number(file);
            if (version >= 0 && version < newest) {
                delete(file);
            }
        }
    }

    private static long number(File file) {
        if (file.isDirectory()) {
            try {
                return Long.parseLong(file.getName());
            } catch (NumberFormatException notNumbered) {
            }
        }
        return -1;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        for (File child : files != null ? files : new File[0]) {
            delete(child);
        }
        file.delete();
    }
}
