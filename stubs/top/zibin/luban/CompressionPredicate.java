// Stand-in for Luban's top.zibin.luban.CompressionPredicate, written for this app (Luban is not served by any Maven
// repository). Not the library's code.
package top.zibin.luban;

/** Says whether the file at path should be compressed; false hands the file back unchanged. */
public interface CompressionPredicate {
    boolean apply(String path);
}
