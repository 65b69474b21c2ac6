/*
 * Read-only contract that exposes categories as a StateFlow and the user and user id as
 * SharedFlows.
 */
package app.dashboard;

import dev.quatavel.heal.domain.profile.model.User;

import java.util.List;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface ProfileSource {

    StateFlow<List<String>> getCategories();

    SharedFlow<User> getUser();

    SharedFlow<Long> getUserId();

}
