package app.dashboard;

import dev.quatavel.heal.domain.profile.model.User;

import java.util.List;

import app.flow.Flow2;
import app.flow.ReadOnlyFlow;

/**
 * Supplies profile streams: category names, the current user and that user's id.
 */
public interface ProfileSource {

    ReadOnlyFlow<List<String>> getCategories();

    Flow2<User> getUser();

    Flow2<Long> getUserId();

}
