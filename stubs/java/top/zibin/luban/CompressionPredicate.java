// Stand-in for top.zibin.luban (Luban): which paths to compress.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
