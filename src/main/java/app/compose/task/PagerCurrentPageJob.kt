/*
 * Collects scroll-in-progress readings of pagerState through DelegatingFlow and w0_2.l into
 * PagerStateCollector stage 0.
 */
package app.compose.task

import ns.a0_2

import qs.w0_2

class PagerCurrentPageJob(val pagerState: PagerState) : suspend (a0_2) -> Unit {

    override suspend fun invoke(scope: a0_2) {
        w0_2.l(DelegatingFlow(j0.q_2.P(PagerPropertyLambda(pagerState, 0)), 0), 1).a(PagerStateCollector(pagerState, 0))
    }
}
