package testing

/**
 * The app's DataStores are one per process (`by dataStore`), but under Robolectric each test gets a
 * new files folder: a test that uses them first drops the instances that an earlier test opened.
 */
fun resetDataStores() {
    for (owner in listOf("user.datastore.UserDataStoreKt", "auth.TokenDataStoreKt", "app.datastore.ChatQueueDataStoreKtKt",
        "app.datastore.PinDataStoreKtKt", "app.datastore.ChatDataStoreKtKt")) {
        for (field in Class.forName(owner).declaredFields.filter { it.name.endsWith("\$delegate") }) {
            field.isAccessible = true
            val delegate = field.get(null)
            delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        }
    }
}
