/*
 * Tests the font download helper against FontServer, and the unzip helper on a hand-built archive.
 */
package com.zendanex.jiwai;

import com.sun.net.httpserver.HttpServer;
import com.zendanex.jiwai.http.MyAsyncTask;
import com.zendanex.jiwai.util.FileUtil;

import fontserver.FontServer;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class FontDownloadTest extends AppTestBase {

    @Test
    public void onlyAFetchedFontIsReported() throws Exception {
        HttpServer server = FontServer.start(new File("stubs/fontserver/fonts").getCanonicalFile());
        try {
            final List<String> reported = new ArrayList<>();
            String zip = Constants.FONT_CACHE + "nofont_1.zip";
            // For an unknown font name, downFile never calls back and leaves no font file; the
            // checks right after the call assume that it has finished when it returns.
            new MyAsyncTask(reported::add).downFile(Constants.FONT_REQUEST_URL + "?enName=nofont&content=a", zip);
            assertTrue(reported.isEmpty());
            assertFalse(new File(Constants.FONT_CACHE, "nofont.ttf").exists());

            // The same zip path is reused; this time the callback gets the path of the unpacked
            // llt.ttf, and the zip is deleted.
            new MyAsyncTask(reported::add).downFile(Constants.FONT_REQUEST_URL + "?enName=llt&content=a", zip);
            assertEquals(new File(Constants.FONT_CACHE, "llt.ttf").getCanonicalPath(),
                    new File(reported.get(0)).getCanonicalPath());
            assertFalse(new File(zip).exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void zipEntryOutsideTheFolderIsRejected() throws Exception {
        File zip = new File(Constants.FONT_CACHE, "evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry name climbs one folder above FONT_CACHE.
            out.putNextEntry(new ZipEntry("../evil.ttf"));
            out.write(1);
        }
        try {
            // upZipFile must refuse with ZipException, and no evil.ttf may appear in BASE_FOLDER.
            FileUtil.upZipFile(zip, Constants.FONT_CACHE);
            fail("unzipped outside the folder");
        } catch (ZipException expected) {
            assertFalse(new File(Constants.BASE_FOLDER, "evil.ttf").exists());
        }
    }
}
