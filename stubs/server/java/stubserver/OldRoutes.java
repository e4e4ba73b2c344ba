// Stand-in of the app's backend server: the screens that nothing in today's app reaches (X1, X2, X8 to X15).
package stubserver;

final class OldRoutes {
    private OldRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
    }
}
