// Stand-in for LiTr's com.linkedin.android.litr.analytics.TrackTransformationInfo (not served on Maven
// Central): per-track statistics, which the copying stand-in does not gather.
package com.linkedin.android.litr.analytics

class TrackTransformationInfo
