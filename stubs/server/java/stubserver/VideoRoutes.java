// Stand-in of the app's backend server: users' pages, videos, comments and reports (jobs 61 to 64, X3 to X7).
package stubserver;

final class VideoRoutes {
    private VideoRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
    }
}
