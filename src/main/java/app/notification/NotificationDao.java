/*
 * Declares the notification store: a suspending bulk insert, a suspending delete of every row, and
 * a paging source over the stored rows.
 */
package app.notification;

import androidx.paging.PagingSource;

import app.data.notification.NotificationDbEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface NotificationDao {

    public abstract Object insertAll(List<NotificationDbEntity> item,
                                     Continuation<? super Unit> continuation);

    public abstract PagingSource<Integer, NotificationDbEntity> getPagingSource();

    public abstract Object deleteAll(Continuation<? super Unit> continuation);

}
