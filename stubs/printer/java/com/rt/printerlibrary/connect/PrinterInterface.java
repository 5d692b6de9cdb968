/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.connect;

import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.observer.PrinterObserverManager;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A link to one printer. Connecting, writing and closing run in order on one worker thread, off
 * the caller's; a reader thread hands what the printer sends to the observers and notices when
 * the printer goes away. The observers hear code 1 when the link is open and code 0 when it could
 * not be opened or has closed.
 */
public abstract class PrinterInterface {

    private static final int CONNECTED = 1;
    private static final int DISCONNECTED = 0;

    private Object configObject;
    private volatile ConnectStateEnum connectState = ConnectStateEnum.NoConnect;
    private Link link;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "printer-io");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The open streams of a link and what closes it.
     */
    protected static class Link {
        final InputStream in;
        final OutputStream out;
        final Closeable closeable;

        protected Link(InputStream in, OutputStream out, Closeable closeable) {
            this.in = in;
            this.out = out;
            this.closeable = closeable;
        }
    }

    /**
     * Opens the link to the printer of config; called on the worker thread.
     */
    protected abstract Link open(Object config) throws IOException;

    public Object getConfigObject() {
        return configObject;
    }

    public void setConfigObject(Object configObject) {
        this.configObject = configObject;
    }

    public ConnectStateEnum getConnectState() {
        return connectState;
    }

    /**
     * Starts connecting to the printer of config; the result reaches the observers.
     */
    public void connect(final Object config) {
        if (config == null) {
            throw new IllegalArgumentException("No printer chosen");
        }
        configObject = config;
        connectState = ConnectStateEnum.Connecting;
        worker.execute(() -> {
            final Link opened;
            try {
                opened = open(config);
            } catch (IOException | RuntimeException e) {
                connectState = ConnectStateEnum.NoConnect;
                PrinterObserverManager.getInstance().printerObserverCallback(this, DISCONNECTED);
                return;
            }
            synchronized (this) {
                link = opened;
            }
            connectState = ConnectStateEnum.Connected;
            PrinterObserverManager.getInstance().printerObserverCallback(this, CONNECTED);
            Thread reader = new Thread(() -> read(opened), "printer-read");
            reader.setDaemon(true);
            reader.start();
        });
    }

    /**
     * Sends the bytes once what was queued before has gone; a failed write closes the link.
     */
    public void writeMsgAsync(final byte[] bytes) {
        worker.execute(() -> {
            Link current;
            synchronized (this) {
                current = link;
            }
            if (current == null) {
                return;
            }
            try {
                current.out.write(bytes);
                current.out.flush();
            } catch (IOException e) {
                close(current);
            }
        });
    }

    /**
     * Closes the link once what was queued before has been sent.
     */
    public void disConnect() {
        worker.execute(() -> {
            Link current;
            synchronized (this) {
                current = link;
            }
            if (current != null) {
                close(current);
            }
        });
    }

    private void read(Link opened) {
        byte[] buffer = new byte[256];
        try {
            int count;
            while ((count = opened.in.read(buffer)) != -1) {
                PrinterObserverManager.getInstance().printerReadMsgCallback(this, Arrays.copyOf(buffer, count));
            }
        } catch (IOException e) {
            // The link broke or was closed.
        }
        close(opened);
    }

    /**
     * Closes the link if it is still the current one, and tells the observers once.
     */
    private void close(Link closing) {
        synchronized (this) {
            if (link != closing) {
                return;
            }
            link = null;
        }
        try {
            closing.closeable.close();
        } catch (IOException e) {
            // Closed anyway.
        }
        connectState = ConnectStateEnum.NoConnect;
        PrinterObserverManager.getInstance().printerObserverCallback(this, DISCONNECTED);
    }
}
