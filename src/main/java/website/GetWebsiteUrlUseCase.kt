/*
 * Returns the health-news website address from the general network data source unchanged, as a
 * CoroutineUseCase that takes no input.
 */
package website

import app.common.DispatcherProvider
import datasource.GeneralNetworkDataSource
import dev.quatavel.heal.domain.CoroutineUseCase

/** The health-news website's address, as the backend gives it. */
class GetWebsiteUrlUseCase(
    dispatcherProvider: DispatcherProvider,
    private val networkDataSource: GeneralNetworkDataSource
) : CoroutineUseCase<Unit, String>(dispatcherProvider) {

    override suspend fun doExecute(input: Unit): String = networkDataSource.getHealthNewsUrl()
}
