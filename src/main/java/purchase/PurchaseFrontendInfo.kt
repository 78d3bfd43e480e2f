package purchase

/**
 * One entry of the purchase front-end info list read by Jackson (PurchaseFrontendInfoTypeReference).
 */
class PurchaseFrontendInfo
