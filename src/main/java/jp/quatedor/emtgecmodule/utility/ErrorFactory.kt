package jp.quatedor.emtgecmodule.utility

/**
 * Error descriptions handed to DialogUtil.createDefaultAlertDialog.
 */
class ErrorFactory {
    class ErrorInfo
}
