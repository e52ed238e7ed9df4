/*
 * Path segments and the JSON header are kept as compile-time constants, as ApiService annotation
 * arguments require; JvmName exposes them to Java as ApiServiceKt.
 */
@file:JvmName("ApiServiceKt")

package qosi.fr.usingqosiframework.data.remote

const val uuidPath = "uuid"
const val resetDayPath = "reset-day"
const val dataLimitPath = "data-limit"
const val dataUsagePath = "data-usage"
const val exportPath = "export"
const val contentJsonTypeHeader = "Content-Type: application/json"
const val contactInfoPath = "contactinfo"
const val getVersionInfoPath = "get-version-info"
const val backgroundExport = "background-export"
