// Stand-in for the private framework com.wman.sheep (okhttputils): writes the body to destDir/fileName.
package com.wman.sheep.okhttputils.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

    private final String mDestDir;
    private final String mDestName;

    public FileCallback(String destDir, String fileName) {
        mDestDir = destDir;
        mDestName = fileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        File dir = new File(mDestDir);
        dir.mkdirs();
        File file = new File(dir, mDestName);
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }
}
