/*
 * A separate APICallMultiActionData subtype for saving a member, with no added fields.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.data

import com.elnenor.uikit.data.action.APICallMultiActionData

class SaveMemberWithBackendData : APICallMultiActionData()
