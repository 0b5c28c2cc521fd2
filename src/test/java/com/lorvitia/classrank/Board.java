package com.lorvitia.classrank;

import static org.junit.Assert.fail;

import com.lorvitia.classrank.serial.MyFunc;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A device on a serial line, played by the test: socat makes a pseudo-terminal pair, one end
 * linked where the app opens its port, the other end the device's.
 */
public final class Board implements AutoCloseable {

    private final Process socat;
    private final Path appPath;
    private final Path devicePath;
    private final FileInputStream in;
    private final FileOutputStream out;

    public Board(String appPort) throws IOException, InterruptedException {
        appPath = Paths.get(appPort);
        Files.deleteIfExists(appPath);
        devicePath = Files.createTempDirectory("board").resolve("device");
        socat = new ProcessBuilder("socat", "PTY,raw,echo=0,link=" + appPort, "PTY,raw,echo=0,link=" + devicePath)
                .redirectErrorStream(true).start();
        for (int i = 0; i < 100 && !(Files.exists(appPath) && Files.exists(devicePath)); i++) {
            Thread.sleep(20);
        }
        in = new FileInputStream(devicePath.toFile());
        out = new FileOutputStream(devicePath.toFile());
    }

    /** Sends these bytes, given as hex, to the app. */
    public void send(String hex) throws IOException {
        out.write(MyFunc.HexToByteArr(hex));
        out.flush();
    }

    /** The next count bytes that the app wrote, as hex; fails after 5 seconds. */
    public String receive(int count) throws IOException, InterruptedException {
        byte[] bytes = new byte[count];
        int got = 0;
        for (int i = 0; i < 250 && got < count; i++) {
            if (in.available() > 0) {
                got += in.read(bytes, got, Math.min(count - got, in.available()));
            } else {
                Thread.sleep(20);
            }
        }
        if (got < count) {
            fail("the app wrote " + got + " of " + count + " bytes");
        }
        return MyFunc.ByteArrToHex(bytes);
    }

    @Override
    public void close() throws IOException, InterruptedException {
        in.close();
        out.close();
        socat.destroy();
        socat.waitFor();
        Files.deleteIfExists(appPath);
    }
}
