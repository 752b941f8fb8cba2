/* Stand-in for Luban's CompressionPredicate (top.zibin.luban, not served): false leaves the source uncompressed. */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
