package com.ralvodex.production.model

/**
 * Only RemarkDate is fixed after construction; every other field stays reassignable.
 */
class QueriesRemark(
    val RemarkDate: String,
    var RemarkBy: String,
    var Remark: String,
    var Attachment: String,
    var Attachment2: String
) {

}
