package app.events

/**
 * Posted after a successful check-in with the member's new balance.
 */
class BalanceUpdatedEvent(val balance: Int)
