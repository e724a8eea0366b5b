package http;

import okhttp3.OkHttpClient;

public class HttpClient {

    public static class Builder {

        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public void setConnectionPool(HttpConnectionPool pool) {
            builder.connectionPool(pool.pool);
        }

        public OkHttpClient build() {
            return builder.build();
        }
    }
}
