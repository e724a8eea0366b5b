package http;

import java.util.concurrent.TimeUnit;

public class HttpConnectionPool {

    final okhttp3.ConnectionPool pool;

    public HttpConnectionPool(int maxIdle, long keepAlive, TimeUnit unit) {
        pool = new okhttp3.ConnectionPool(maxIdle, keepAlive, unit);
    }
}
