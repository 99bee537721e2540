/* Stand-in for the Archiver library: tar files through Apache commons-compress. */
package flm.b4a.archiver;

import anywheresoftware.b4a.BA;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class ArchiverForB4A {
    /** Writes the files of dir that exist into the tar archive; returns how many went in. */
    public int TarFiles(BA ba, String dir, String[] files, String destDir, String tarName) throws IOException {
        int count = 0;
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new FileOutputStream(new File(destDir, tarName)))) {
            for (String name : files) {
                File f = new File(dir, name);
                if (!f.isFile()) continue;
                tar.putArchiveEntry(new TarArchiveEntry(f, name));
                Files.copy(f.toPath(), tar);
                tar.closeArchiveEntry();
                count++;
            }
        }
        return count;
    }

    /** Extracts every file of the tar archive into destDir. */
    public void UnTar(BA ba, String dir, String tarName, String destDir) throws IOException {
        try (TarArchiveInputStream tar = new TarArchiveInputStream(new FileInputStream(new File(dir, tarName)))) {
            File root = new File(destDir).getCanonicalFile();
            for (TarArchiveEntry e; (e = tar.getNextEntry()) != null; ) {
                File target = new File(root, e.getName()).getCanonicalFile();
                if (e.isDirectory() || !target.toPath().startsWith(root.toPath())) continue;
                Files.copy(tar, target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
