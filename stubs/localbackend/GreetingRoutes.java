// Stand-in for the app's backend API (not served here): the onboarding greeting route of GreetingApi.
package localbackend;

import java.util.stream.Collectors;

/** GET api/settings/mobile/greeting: the onboarding pages as a bare list of {title, description, url}. */
final class GreetingRoutes {

    private GreetingRoutes() {
    }

    static void register(LocalBackend b) {
        b.route("GET", "api/settings/mobile/greeting", false, r -> b.table("greetings").stream()
                .map(g -> LocalBackend.pick(g, "title", "description", "url"))
                .collect(Collectors.toList()));
    }
}
