/*
 * Static helpers for zlib (Deflater/Inflater) and gzip compression. The byte-array methods return
 * their input unchanged on failure, and the stream methods swallow IOException. The gzip methods
 * carry text as Base64 through Base64Utils and return null for empty input or on failure.
 * compressForGzip and decompressForGzip run the same steps in opposite order.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public abstract class ZLibUtils {
    public static final int BUFFERSIZE = 1024;
    
    // 失败时返回原始数据
    public static byte[] compress(byte[] data) {
        // Output passes through a fixed 1024-byte buffer until finished() is true. data is
        // replaced only after the loop completes, so any exception returns the original bytes, and
        // end() frees the deflater's native memory in either case.
        Deflater compresser = new Deflater();
        compresser.reset();
        compresser.setInput(data);
        compresser.finish();
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);

        try {
            byte[] buf = new byte[ZLibUtils.BUFFERSIZE];
            int done = 0;
            while (!compresser.finished()) {
                done = compresser.deflate(buf);
                bos.write(buf, 0, done);
            }
            data = bos.toByteArray();
        } catch (Exception e) {
        } finally{
            try {
                bos.close();
            } catch (IOException e) {

            }
        }
        compresser.end();
        return data;
    }

    
    public static void compress(byte[] data, OutputStream os) {
        // Deflated bytes go straight to os. finish() writes the stream trailer without closing os,
        // so the caller still owns that stream. def is ended here because this method created it
        // and handed it to the stream.
        Deflater def = new Deflater();
        DeflaterOutputStream dos = new DeflaterOutputStream(os, def);

        try {
            dos.write(data, 0, data.length);

            dos.finish();

            dos.flush();
        } catch (IOException e) {
        } finally {
            def.end();
        }
    }

    
    // 失败时返回原始数据
    public static byte[] decompress(byte[] data) {
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(data);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[ZLibUtils.BUFFERSIZE];
            int done = 0;
            while (!decompresser.finished()) {
                done = decompresser.inflate(buf);
                // On a truncated stream, inflate returns 0 while it needs more input; a needed
                // preset dictionary cannot be supplied here either. Without this check finished()
                // would never become true and the loop would never end. This exception, like a
                // DataFormatException from corrupt data, is caught below and the original bytes
                // are returned.
                if (done == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new IOException("Incomplete zlib stream");
                }
                bos.write(buf, 0, done);
            }
            data = bos.toByteArray();
        } catch (Exception e) {
        } finally{
            try {
                bos.close();
            } catch (IOException e) {
                
            }
        }
        decompresser.end();
        return data;
    }

    
    public static byte[] decompress(InputStream is) {
        // Reads until read returns 0 or -1. An IOException ends the loop, and whatever was
        // inflated so far is returned. Neither the wrapper nor is is closed here.
        Inflater inf = new Inflater();
        InflaterInputStream iis = new InflaterInputStream(is, inf);
        ByteArrayOutputStream o = new ByteArrayOutputStream(BUFFERSIZE);
        try {
            int i = BUFFERSIZE;
            byte[] buf = new byte[i];

            while ((i = iis.read(buf, 0, i)) > 0) {
                o.write(buf, 0, i);
            }

        } catch (IOException e) {

        } finally {
            inf.end();
        }
        return o.toByteArray();
    }


    public static String decompressForGzip(String unZipStr) {
        if (TextUtils.isEmpty(unZipStr)) {
                return null;
        }
        // If Base64 decoding throws, data stays empty. The GZIPInputStream constructor then fails
        // while reading the header, and null is returned. baos.toString() decodes the result with
        // the platform default charset.
        byte[] data = new byte[0];
        try {
            data = Base64Utils.decode(unZipStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            GZIPInputStream gzipInputStream = new GZIPInputStream(bais);
            int length = 0;
            byte[] buf = new byte[BUFFERSIZE];
            while ((length = gzipInputStream.read(buf, 0, buf.length)) > 0) {
                baos.write(buf, 0, length);
            }
            gzipInputStream.close();
            bais.close();
            baos.close();
            return baos.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

  
    public static String compressForGzip(String unZipStr) {
        if (TextUtils.isEmpty(unZipStr)) {
            return null;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(baos);
            // getBytes() uses the platform default charset, matching toString() in
            // decompressForGzip. Closing the gzip stream writes its trailer, which has to happen
            // before toByteArray.
            gzipOutputStream.write(unZipStr.getBytes());
            gzipOutputStream.close();
            byte[] encode = baos.toByteArray();
            baos.flush();
            baos.close();
            return Base64Utils.encode(encode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
