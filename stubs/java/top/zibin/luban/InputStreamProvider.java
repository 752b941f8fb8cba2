/* Stand-in for Luban's InputStreamProvider (top.zibin.luban, not served): an image source that can be reopened. */
package top.zibin.luban;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamProvider {
    InputStream open() throws IOException;

    String getPath();
}
