// Stand-in of the app's backend server: registers the endpoints of each area of the app.
package stubserver;

final class Routes {
    private Routes() {
    }

    static void registerAll(StubServer s) {
        AuthRoutes.register(s);
        StartRoutes.register(s);
        HomeRoutes.register(s);
        MapRoutes.register(s);
        DeviceRoutes.register(s);
        MallRoutes.register(s);
        MeRoutes.register(s);
        VideoRoutes.register(s);
        OldRoutes.register(s);
    }
}
