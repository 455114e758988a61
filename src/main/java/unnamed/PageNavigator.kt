package unnamed

/**
 * Where a page's navigation request (a URL or a route such as "jumpToDestroyAccount") is handled.
 */
typealias PageNavigator = (String) -> Unit
