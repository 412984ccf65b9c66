// Stand-in for RxHttp's cache mode enum (minified name kept): only the mode the app sets.
package j.f.b;

public enum b {
    /** Requests go to the network; the cache is read only when the network request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
