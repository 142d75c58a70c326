/*
 * Holds one key's bookkeeping inside a Journal: a committed flag, the editor, one length per
 * value, and a clean and a temporary file per value in the journal's directory. Array sizes follow
 * the journal's valueCount when the entry is built.
 */
package disk.journal;

import com.bumptech.glide.manager.r_2;

import java.io.File;

public final class JournalEntry {
    public boolean committed;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final Journal journal;
    public r_2 editor;

    public JournalEntry(Journal journal, String key) {
        this.journal = journal;
        this.key = key;
        this.lengths = new long[journal.valueCount];
        File[] clean = new File[journal.valueCount];
        this.cleanFiles = clean;
        File[] dirty = new File[journal.valueCount];
        this.dirtyFiles = dirty;
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        // Builds names on a shared prefix. Key abc with two values gives abc.0, abc.0.tmp, abc.1
        // and abc.1.tmp, and setLength cuts the name back to abc. each round.
        for (int i = 0; i < journal.valueCount; i++) {
            sb.append(i);
            this.cleanFiles[i] = new File(this.journal.directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i] = new File(this.journal.directory, sb.toString());
            sb.setLength(length);
        }
    }

    public final String formatLengths() {
        StringBuilder sb = new StringBuilder();
        // Each length gets a leading space, so {3, 10} gives " 3 10" and no values give an empty
        // string.
        for (long size : this.lengths) {
            sb.append(' ').append(size);
        }
        return sb.toString();
    }
}
