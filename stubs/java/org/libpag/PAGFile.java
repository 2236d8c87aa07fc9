// Stand-in for libpag (org.libpag, Tencent PAG renderer): holds the loaded file's bytes; nothing is decoded or drawn.
package org.libpag;

public class PAGFile {
    private final byte[] data;

    private PAGFile(byte[] data) { this.data = data; }

    public static PAGFile Load(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : new PAGFile(bytes);
    }

    public int width() { return 0; }

    public int height() { return 0; }
}
